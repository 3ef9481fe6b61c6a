package app.config

import com.droids.whatsactivity.R

/**
 * XML resources read by the config classes.
 */
object XmlResources {
    const val remote_config_defaults: Int = R.xml.remote_config_defaults
}
