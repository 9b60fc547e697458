/*
 * Keeps a process-wide set of filter rules, each a name, a list of keys and a value, built from
 * JSON. parse adds one rule per top-level JSON object entry to the shared set, and copyRules
 * returns a snapshot of it. Each accessor returns null if CrashShield flags this object or class,
 * and reports any Throwable to CrashShield before returning null.
 */
package app.rules

import crashshield.CrashShield
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class FilterRule(
    private val name: String,
    private val keys: List<String>,
    private val value: String) {

    fun getName(): String? {
        if (CrashShield.isObjectCrashing(this)) {
            return null
        }
        try {
            return name
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
            return null
        }
    }

    fun getKeys(): List<String>? {
        if (CrashShield.isObjectCrashing(this)) {
            return null
        }
        try {
            // A new list is returned, so callers cannot change this rule's keys.
            return ArrayList(keys)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
            return null
        }
    }

    companion object {
        /**
         * FilterRule keeps identity equality, so parsing the same JSON twice adds a second rule
         * for each entry.
         */
        private val rules = CopyOnWriteArraySet<FilterRule>()

        // Each entry holds "k" (comma-separated keys) and "v" (value); entries without keys are skipped.
        fun parse(json: JSONObject) {
            val iter = json.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                val `object` = json.optJSONObject(key)
                if (`object` != null) {
                    val rawKey = `object`.optString("k")
                    val value = `object`.optString("v")
                    if (rawKey.isNotEmpty()) {
                        // Splitting does not trim, so "a, b" yields the keys "a" and " b".
                        getRules()!!.add(FilterRule(key, rawKey.split(","), value))
                    }
                }
            }
        }

        fun copyRules(): Set<FilterRule>? {
            if (CrashShield.isObjectCrashing(FilterRule::class.java)) {
                return null
            }
            try {
                // Callers get a snapshot that later parse calls do not change.
                return HashSet(getRules()!!)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, FilterRule::class.java)
                return null
            }
        }

        fun getRules(): MutableSet<FilterRule>? {
            if (CrashShield.isObjectCrashing(FilterRule::class.java)) {
                return null
            }
            try {
                return rules
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, FilterRule::class.java)
                return null
            }
        }
    }
}
