/*
 * Shows progressContainer while a login request runs and otherwise removes it from the layout with
 * GONE.
 */
package com.selrania.login

import android.view.View
import androidx.lifecycle.Observer
import com.selrania.databinding.ProgressBinding

internal class ProgressObserver(private val binding: ProgressBinding) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {

        if (value) {
            binding.progressContainer.visibility = View.VISIBLE
        } else {
            binding.progressContainer.visibility = View.GONE
        }
    }
}
