package com.drasabex.database.converters

import androidx.room.TypeConverter

import java.util.Date

/**
 * Stores dates as milliseconds since the epoch; null stays null both ways.
 */
class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
