/*
 * Builds a Compose screen with a top bar holding a close icon and a logo, a bold title, an email
 * text field and a confirm button. StartCompleteRegistrationPage runs CheckOrientationCompose and
 * then CompleteRegistrationScaffold, which places RegistrationBar as the top bar and
 * CompleteRegistrationBody as the content. The body stacks the title, the field and the button in
 * a scrolling column. The field seeds its own saveable text from the view model's email once, and
 * then pushes every edit back through emailUpdate. The close and confirm callbacks come from the
 * caller, and neither one receives the email text.
 */
package br.com.brisatia.ubookapp.ui.start.completeregistration.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.ui.common.CheckOrientationCompose
import br.com.brisatia.ubookapp.ui.start.completeregistration.viewmodels.StartCompleteRegistrationViewModel

/**
 * Both callbacks default to no-ops, so a caller that passes only the view model gets a screen
 * whose close icon and button do nothing.
 */
@Composable
fun StartCompleteRegistrationPage(
    viewModel: StartCompleteRegistrationViewModel,
    onConfirmButton: () -> Unit = {},
    onClickClose: () -> Unit = {}
) {
    // Called ahead of the scaffold each time this page composes; the preview below skips it by
    // calling CompleteRegistrationScaffold directly.
    CheckOrientationCompose()
    CompleteRegistrationScaffold(viewModel, onConfirmButton, onClickClose)
}

@Composable
fun CompleteRegistrationScaffold(
    viewModel: StartCompleteRegistrationViewModel,
    onConfirmButton: () -> Unit,
    onClickClose: () -> Unit
) {
    // Only the close callback reaches the top bar and only the confirm callback reaches the body;
    // the view model is used by the body alone.
    Scaffold(
        topBar = { RegistrationBar(onClickClose) },
        backgroundColor = colorResource(R.color.homeBackground)
    ) {
        CompleteRegistrationBody(viewModel, onConfirmButton)
    }
}

@Composable
fun RegistrationBar(onClickClose: () -> Unit) {
    // Both icons are placed inside one Box, so the logo is drawn in the same row as the close icon
    // rather than below it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(
            top = 18.dp,
            start = 0.dp,
            end = 0.dp,
            bottom = 18.dp,
        )
    ) {
        // This is the only element in the bar with a click handler, and tapping it invokes
        // onClickClose.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.accessibility_back_button),
            modifier = Modifier
                .padding(start = 12.dp)
                .clickable(onClick = onClickClose),
            tint = Color.White,
        )
        // The white tint recolours the drawable's visible pixels, so the logo shows as a
        // single-colour white shape.
        Icon(
            painter = painterResource(R.drawable.ic_logo_company),
            contentDescription = "Brisatia",
            modifier = Modifier.fillMaxWidth(),
            tint = Color.White,
        )
    }
}

@Composable
fun CompleteRegistrationBody(
    viewModel: StartCompleteRegistrationViewModel,
    onConfirmButton: () -> Unit
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Remembered so the clickable below keeps the same interaction source across recompositions;
    // together with indication = null, tapping the background shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // This transparent full-size surface catches taps that land outside the text field and clears
    // focus, so the field loses focus when the user taps the background.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    focusManager.clearFocus()
                }
            ),
        color = Color.Transparent
    ) {
        // Because verticalScroll comes before padding, the 40dp side padding is applied to the
        // scrolled content and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 40.dp, vertical = 0.dp)
        ) {
            TextTitleMessage()
            EmailTextField(viewModel)
            ConfirmButton(onConfirmButton)
        }

    }
}

@Composable
fun TextTitleMessage() {
    // The explicit fontSize, fontWeight, colour and alignment take precedence over the matching
    // values in the h5 style passed below.
    Text(
        text = stringResource(R.string.subtitle_activity_home_complete_register),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        color = Color.White,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(
                top = 18.dp,
                start = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        style = MaterialTheme.typography.h5
    )
}

@Composable
private fun EmailTextField(viewModel: StartCompleteRegistrationViewModel) {
    // collectAsState without an initial value reads a StateFlow, so this is the view model's
    // current email on this composition.
    val email = viewModel.email.collectAsState().value
    // The initial value is used only on first composition or on restore, so later emissions of
    // viewModel.email do not replace the field's text; for example, an email arriving after the
    // field first shows "" leaves it at "". Typed text survives configuration changes.
    val text = rememberSaveable { mutableStateOf(email) }
    val focusManager = LocalFocusManager.current
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
    )
    // On the keyboard's Done action, focus is cleared, the same as a tap on the background.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
        }
    )

    TextField(
        value = text.value,
        onValueChange = {
            text.value = it
            viewModel.emailUpdate(it)
        },
        textStyle = TextStyle(
            color = Color(0xFF555555),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        ),
        placeholder = { Text(text = "E-mail") },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                top = 32.dp,
                end = 0.dp,
                start = 0.dp,
                bottom = 18.dp,
            )
    )
}

/**
 * The button only forwards the click; any use of the entered email must come from the view model
 * state that emailUpdate fed.
 */
@Composable
private fun ConfirmButton(onConfirmButton: () -> Unit) {
    Button(
        onClick = onConfirmButton,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.buttonPressedBackgroundColor)),
        contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .fillMaxWidth()
            .padding(
                bottom = 32.dp,
                start = 0.dp,
                end = 0.dp,
                top = 0.dp,
            ),
    ) { Text(text = stringResource(R.string.complete_registration_confirm)) }
}

/**
 * The view model comes from the FakeViewModel preview parameter provider. Calling the scaffold
 * directly leaves out CheckOrientationCompose.
 */
@Preview
@Composable
fun StartCompleteRegistrationPagePreview(
    @PreviewParameter(FakeViewModel::class) viewModel: StartCompleteRegistrationViewModel,
    onConfirmButton: () -> Unit = {},
    onClickClose: () -> Unit = {}
) {
    CompleteRegistrationScaffold(viewModel, onConfirmButton, onClickClose)
}
