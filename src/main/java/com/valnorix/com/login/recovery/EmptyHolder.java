/*
 * Declares a package-private class with no members of its own.
 */
package com.valnorix.com.login.recovery;

class EmptyHolder {

}
