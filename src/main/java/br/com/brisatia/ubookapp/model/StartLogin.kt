/*
 * Pairs the username and password entered to start a login.
 */
package br.com.brisatia.ubookapp.model

data class StartLogin(
    var username: String,
    var password: String
)
