// Stand-in for Android's painterResource(id): Compose for desktop has no Android resources. It
// shows the drawable's image file: the name is found by its R id in the R.txt that aapt writes, the
// file under res/drawable on the class path (both put there by the build).
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import org.jetbrains.skia.Image

@Composable
fun painterResource(id: Int): Painter = remember(id) {
    val loader = Thread.currentThread().contextClassLoader
    // a line of R.txt: int drawable ic_arrow_right 0x7f020000
    val name = loader.getResourceAsStream("R.txt")!!.bufferedReader().useLines { lines ->
        lines.map { it.split(' ') }.first { it[1] == "drawable" && Integer.decode(it[3]) == id }[2]
    }
    val bytes = loader.getResourceAsStream("res/drawable/$name.png")!!.use { it.readBytes() }
    BitmapPainter(Image.makeFromEncoded(bytes).toComposeImageBitmap())
}
