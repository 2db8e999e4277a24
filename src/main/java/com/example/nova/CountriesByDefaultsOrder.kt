package com.example.nova

/**
 * При равенстве по [previous] упорядочивает страны по их позиции в [defaults].
 */
internal class CountriesByDefaultsOrder<T>(
    private val previous: Comparator<T>,
    private val defaults: List<String>
): Comparator<T> {
    /**
     * Both arguments must be Strings or the casts throw. indexOf gives -1 for absent countries, so
     * they sort before listed ones.
     */
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            defaults.indexOf(a as String),
            defaults.indexOf(b as String)
        )
    }
}
