/*
 * Contract for reading and saving a single integer number id.
 */
package com.selrania.preferences

interface UserNumberStore {
    fun getNumber(): Int
    fun setNumber(numberId: Int)
}
