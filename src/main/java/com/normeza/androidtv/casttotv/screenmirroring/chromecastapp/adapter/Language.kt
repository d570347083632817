/*
 * Declaration order fixes ordinal and values() order; AdapterLanguage compares code, not the enum
 * name, to decide which row is checked.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

/**
 * A language the app offers: its ISO 639-1 code, stored in the preferences, and its display name.
 */
enum class Language(val code: String, val text: String) {
    ENGLISH("en", "English"),
    HINDI("hi", "Hindi"),
    SWEDISH("sv", "Swedish"),
    DUTCH("nl", "Dutch"),
    DANISH("da", "Danish"),
    MAORI("mi", "Maori"),
    NORWEGIAN("no", "Norwegian"),
    SPANISH("es", "Spanish"),
    FRENCH("fr", "French"),
}
