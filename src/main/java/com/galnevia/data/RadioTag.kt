package com.galnevia.data

/** A row of radio_tags: a directory tag and how many stations carry it. */
data class RadioTag(val tag: String, val stationCount: Int)
