// Stand-in for Firebase's Kotlin entry point (not served): the receiver of the analytics extension.
package com.google.firebase.ktx

object Firebase
