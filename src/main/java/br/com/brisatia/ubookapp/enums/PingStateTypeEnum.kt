package br.com.brisatia.ubookapp.enums

/**
 * State of the backend ping that EventPingStateChanged carries.
 */
enum class PingStateTypeEnum
