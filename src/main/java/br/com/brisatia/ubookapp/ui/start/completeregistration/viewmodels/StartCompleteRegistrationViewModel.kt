package br.com.brisatia.ubookapp.ui.start.completeregistration.viewmodels

import androidx.lifecycle.ViewModel
import com.brisatia.domain.Response
import com.brisatia.systemservice.CustomerSystemService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* The e-mail typed on the complete registration page and its update on the backend. */
class StartCompleteRegistrationViewModel : ViewModel() {
    private val scope = MainScope()
    private val emailState = MutableStateFlow("")
    val email: StateFlow<String> = emailState

    fun emailUpdate(email: String) {
        emailState.value = email
    }

    /* Sends the e-mail; when the backend takes it, the customer is reloaded. The answer comes on the main thread. */
    fun submit(onAnswer: (Response) -> Unit) {
        scope.launch {
            val response = withContext(Dispatchers.IO) {
                val response = CustomerSystemService.updateEmail(email.value).response
                if (response.success) CustomerSystemService.getData()
                response
            }
            onAnswer(response)
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
