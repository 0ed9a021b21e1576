package br.com.brisatia.ubookapp.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.brisatia.ubookapp.R

/* The test screen, opened from a search for "@brisatia-config#" and from Account's test row. */
class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.test_screen_title)
        setContentView(TextView(this).apply {
            setText(R.string.test_screen_title)
            textSize = 20f
            setPadding(48, 48, 48, 48)
        })
    }
}
