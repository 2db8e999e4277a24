package com.example.nova

/**
 * Ставит автоматически найденные конфигурации перед ручными.
 */
internal class AutomaticConfigsFirst<T>() :
    Comparator<T> {
    /**
     * Key is !manual read b before a; since false < true, non-manual configs come first.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(
            !((b as WarpVerifiedConfig).manual),
            !((a as WarpVerifiedConfig).manual),
        )
    }
}
