package com.selrania.addnumber

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.api.Api
import app.api.ApiCallback
import app.network.ApiModule
import com.droids.whatsactivity.R
import com.drasabex.network.data.Contact
import com.lamudi.phonefield.PhoneInputLayout
import com.selrania.BaseActivity
import com.selrania.mynumbers.MyNumbersActivity
import com.selrania.mynumbers.UserAccount
import com.selrania.util.AppUtils
import com.selrania.util.PhoneNumberWatcher

/**
 * Adds a phone number to the account. The number is typed with its country prefix ("00" becomes
 * "+", and a recognised prefix selects the country); once the server has added it, My numbers
 * opens again with the new number's id as "number_added".
 */
class AddNumberActivity : BaseActivity() {

  lateinit var phoneLayout: PhoneInputLayout
  lateinit var apiService: Api

  override fun onCreate(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_add_number)
    super.onCreate(savedInstanceState)
    apiService = ApiModule().provideApi()

    phoneLayout = findViewById(R.id.phone_input_layout)
    val preview: TextView = findViewById(R.id.phone_number_preview)
    phoneLayout.editText.setHint(R.string.add_number_phone_hint)
    phoneLayout.editText.addTextChangedListener(PhoneNumberWatcher(preview, phoneLayout))
    findViewById<Button>(R.id.add_number_submit_button).setOnClickListener { addNumber() }
  }

  private fun addNumber() {
    if (!phoneLayout.isValid) {
      Toast.makeText(this, getString(R.string.add_number_invalid), Toast.LENGTH_LONG).show()
      return
    }
    if (!hasNetwork()) {
      Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show()
      return
    }
    setDataUpdating(true)
    // Sent as the country code and number without the '+', the form My numbers shows after a '+'.
    apiService.addNumber(UserAccount.getAuthToken(), phoneLayout.phoneNumber.removePrefix("+"), object : ApiCallback<Contact> {
      override fun onSuccess(contact: Contact) {
        setDataUpdating(false)
        // CLEAR_TOP finishes the My numbers screen below and creates it again, so it reads the
        // extra in onCreate.
        val intent = Intent(this@AddNumberActivity, MyNumbersActivity::class.java)
        intent.putExtra("number_added", contact.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
      }

      override fun onError(t: Throwable, code: Int) {
        setDataUpdating(false)
        AppUtils.handleAuthError(t, this@AddNumberActivity)
        Toast.makeText(this@AddNumberActivity, getString(R.string.add_number_error), Toast.LENGTH_LONG).show()
      }
    })
  }
}
