/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valnorix.com.login.change;

class EmptyStub {
}
