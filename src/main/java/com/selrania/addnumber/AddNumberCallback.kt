/*
 * A single-method callback that hands an AddNumberActivity to onAddNumber.
 */
package com.selrania.addnumber

interface AddNumberCallback {
  fun onAddNumber(addNumberActivity: AddNumberActivity)
}
