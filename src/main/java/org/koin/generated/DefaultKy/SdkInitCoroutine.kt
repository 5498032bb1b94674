/*
 * A suspend lambda that wraps the key-value storage in a ClientConfig and initialises the SDK
 * repository with it; the scope argument is unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class SdkInitCoroutine(
    private val repository: SdkRepository,
    private val dataSource: SidKeyValueStorage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val config = ClientConfig(
            dataSource = dataSource,
        )

        repository.init(config)
    }
}
