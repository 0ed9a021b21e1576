/*
 * Feeds Compose previews one view model whose email state is already set.
 */
package br.com.brisatia.ubookapp.ui.start.completeregistration.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.brisatia.ubookapp.ui.start.completeregistration.viewmodels.StartCompleteRegistrationViewModel

/* The preview's view model, with an e-mail already typed. */
class FakeViewModel : PreviewParameterProvider<StartCompleteRegistrationViewModel> {
    /**
     * emailUpdate only sets the state flow, so no backend call runs while previewing.
     */
    override val values = sequenceOf(StartCompleteRegistrationViewModel().apply { emailUpdate("leitor@example.com") })
}
