package br.com.brisatia.ubookapp.model

/* Marks the app's own model classes. */
interface BaseModel
