/*
 * Gson model of module settings: a website link, an integer button behavior that defaults to 0,
 * and a package name.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

open class ModuleConfigurationResponse {

    @SerializedName("website_link")
    var websiteLink: String? = null

    @SerializedName("button_behavior")
    var buttonBehavior: Int = 0

    @SerializedName("app_module_package")
    var appModulePackage: String? = null

}
