/*
 * Shows a debug screen by setting activity_hype_debug as the content view when the activity is
 * created.
 */
package it.hype.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class HypeDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hype_debug)
    }

}
