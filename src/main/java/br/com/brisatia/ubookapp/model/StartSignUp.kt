/*
 * Carries the nickname, username, password and its confirmation for sign-up.
 */
package br.com.brisatia.ubookapp.model

data class StartSignUp(
    var nickname: String,
    var username: String,
    var password: String,
    var passwordConfirm: String
)
