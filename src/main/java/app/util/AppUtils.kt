/*
 * Groups stateless helpers for opening other apps and checking input. launchApp uses
 * isPackageInstalled to choose between the package's launch intent and openStore, which tries the
 * market scheme before the web store page. getTimeZoneLabels walks the distinct raw offsets
 * produced by the private removeDuplicates and isNotInArray.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import java.util.Arrays
import java.util.TimeZone
import java.util.regex.Pattern

object AppUtils {

    fun openLink(context: Context, link: String) {
        // Empty links are ignored. When no app handles the URI, the exception is printed and the
        // call returns normally.
        if (!TextUtils.isEmpty(link)) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    fun openStore(context: Context, packageName: String) {

        try {
            // The market scheme targets the store app. If no activity handles it, the same package
            // is opened as a store web page.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }

    }

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

        return true
    }

    fun isValidEmail(email: String) : Boolean {
        val pattern = Pattern.compile(
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
                Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }


    // Lists the desired time zones ordered by raw offset, either as IDs or as labels with their GMT offset.
    fun getTimeZoneLabels(useIds: Boolean): Array<String> {
        // Collects the raw offset of every available zone so that the distinct offsets can later
        // be walked in ascending order.
        val timeZoneIds = TimeZone.getAvailableIDs()
        val rawOffsets = IntArray(timeZoneIds.size)
        var i = 0
        for (s in timeZoneIds) {
            val tempTimezone = TimeZone.getTimeZone(s)
            rawOffsets[i] = tempTimezone.rawOffset
            i += 1
        }
        val uniqueOffsets = removeDuplicates(rawOffsets)
        uniqueOffsets.sort()
        var j = 0
        val timeZoneArray = Arrays.copyOf(Constants.DESIRED_TIME_ZONES, Constants.DESIRED_TIME_ZONES.size)
        for (k in uniqueOffsets.indices) {
            // Raw offsets are in milliseconds. For example, -12600000 becomes -12600 s, hour -3
            // (division truncates toward zero) and min 30 from the absolute value, giving (-3:30).
            val offset = uniqueOffsets[k] / 1000
            val hour = offset / 3600
            val min = Math.abs(offset) % 3600 / 60
            for (s in TimeZone.getAvailableIDs(uniqueOffsets[k])) {
                if (Constants.DESIRED_TIME_ZONES.contains(s)) {
                    // j advances only for IDs in DESIRED_TIME_ZONES, so the copied array is
                    // overwritten in offset order, and slots never reached keep their copied
                    // value.
                    if (useIds) timeZoneArray[j++] = s else timeZoneArray[j++] = String.format("%s  - (%+d:%02d) GMT", s, hour, min)
                }
            }
        }
        val myList = ArrayList<String>()
        myList.addAll(timeZoneArray.toList())
        return myList.toTypedArray()
    }

    private fun isNotInArray(a: IntArray, i: Int): Boolean {

        for (j in a) {
            if (j == i) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps first occurrences in input order and compacts the k kept values into a new array of
     * exactly that length.
     */
    private fun removeDuplicates(array: IntArray): IntArray {

        val tempArray = IntArray(array.size)
        for (i in tempArray.indices) {
            tempArray[i] = -1
        }
        var k = 0
        for (anArray in array) {
            if (isNotInArray(tempArray, anArray)) {
                tempArray[k] = anArray
                k += 1
            }
        }

        val returnArray = IntArray(k)
        System.arraycopy(tempArray, 0, returnArray, 0, returnArray.size)
        return returnArray
    }

    fun launchApp(context: Context, extras: Bundle?, packageName: String, flags: Int) {
        val packageManager = context.packageManager
        if (isPackageInstalled(packageName, packageManager)) {
            // When a package has no launch intent, the call returns without starting anything or
            // opening the store.
            val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
            extras?.let {
                intent.putExtras(it)
            }
            intent.addFlags(flags)
            context.startActivity(intent)
        } else {
            openStore(context, packageName)
        }
    }

}
