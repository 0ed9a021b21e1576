/*
 * Sends the trimmed code to the backend's check and, only when that succeeds, to its use call,
 * both on IO in the activity's MainScope. The screen then shows one message: applied, the
 * backend's refusal text, or a default refusal. The button stays disabled while a request runs.
 */
package br.com.brisatia.ubookapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.brisatia.ubookapp.R
import com.brisatia.systemservice.VoucherSystemService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* Enter a voucher's code: the backend checks it, then uses it for the customer. */
class VoucherActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    private lateinit var etCode: EditText
    private lateinit var btUse: Button
    private lateinit var pbVoucher: ProgressBar
    private lateinit var tvMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher)
        etCode = findViewById(R.id.etVoucherCode)
        btUse = findViewById(R.id.btUseVoucher)
        pbVoucher = findViewById(R.id.pbVoucher)
        tvMessage = findViewById(R.id.tvVoucherMessage)
        btUse.setOnClickListener { useVoucher(etCode.text.toString().trim()) }
    }

    private fun useVoucher(code: String) {
        // A blank code shows a message and sends nothing.
        if (code.isEmpty()) {
            tvMessage.setText(R.string.voucher_empty_code)
            return
        }
        // Disabling the button stops a second submission while this one runs.
        showProgress(true)
        launch {
            // The refusal's message is the backend's; a voucher is used only once it is checked.
            val message = withContext(Dispatchers.IO) {
                val check = VoucherSystemService.check(code)
                val response = if (check.response.success) VoucherSystemService.use(code).response else check.response
                // A refusal without a message falls back to the generic refusal string.
                if (response.success) getString(R.string.voucher_applied) else response.message ?: getString(R.string.voucher_refused)
            }
            showProgress(false)
            tvMessage.text = message
        }
    }

    private fun showProgress(show: Boolean) {
        pbVoucher.visibility = if (show) View.VISIBLE else View.GONE
        btUse.isEnabled = !show
    }

    override fun onDestroy() {
        // Cancels a pending request, so no message is written to a destroyed screen.
        cancel()
        super.onDestroy()
    }
}
