/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tools.views;

class EmptyView
{
}
