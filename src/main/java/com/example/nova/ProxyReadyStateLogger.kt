/*
 * Forwards each message string unchanged to the LogManager's log method.
 */
package com.example.nova

private class ProxyReadyStateLogger(private val logManager: LogManager) : (String) -> Unit {
    override fun invoke(message: String) {
        logManager.log(message)
    }
}
