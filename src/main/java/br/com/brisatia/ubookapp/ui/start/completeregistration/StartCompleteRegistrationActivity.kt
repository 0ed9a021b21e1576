package br.com.brisatia.ubookapp.ui.start.completeregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import br.com.brisatia.ubookapp.ui.start.completeregistration.composables.StartCompleteRegistrationPage
import br.com.brisatia.ubookapp.ui.start.completeregistration.viewmodels.StartCompleteRegistrationViewModel
import com.brisatia.domain.Customer

/* Asks the signed-in customer for an e-mail; closes once the backend takes it, or on close. */
class StartCompleteRegistrationActivity : ComponentActivity() {
    private val viewModel: StartCompleteRegistrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            StartCompleteRegistrationPage(viewModel, onConfirmButton = ::confirm, onClickClose = ::finish)
        }
    }

    private fun confirm() = viewModel.submit { response ->
        if (response.success) finish() else Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /* The loginAdditionalData action with which the backend asks the app to complete the registration. */
        const val ACTION = "complete-registration"

        fun startIfAsked(context: Context, customer: Customer?) {
            if (customer?.loginAdditionalData?.action == ACTION) {
                context.startActivity(Intent(context, StartCompleteRegistrationActivity::class.java))
            }
        }
    }
}
