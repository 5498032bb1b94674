// Stand-in for React Native's ReactActivity: the activity that hosts the React views. Here a
// plain AppCompatActivity with no React instance of its own. Not the real framework.
package com.facebook.react;

import androidx.appcompat.app.AppCompatActivity;

public class ReactActivity extends AppCompatActivity {
}
