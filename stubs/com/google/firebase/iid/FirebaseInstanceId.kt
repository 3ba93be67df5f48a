/*
 * Stand-in for Firebase's instance-id client, which needs Google's services and network: it hands
 * out a push token that it generates, the same one for the life of the process.
 */
package com.google.firebase.iid

import java.util.UUID

class FirebaseInstanceId private constructor() {

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }

    val token: String = UUID.randomUUID().toString()
}
