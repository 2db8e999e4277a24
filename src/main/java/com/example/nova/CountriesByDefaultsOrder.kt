package com.example.nova

/**
 * При равенстве по [previous] упорядочивает страны по их позиции в [defaults].
 */
internal class CountriesByDefaultsOrder(
    private val previous: Comparator<String>,
    private val defaults: List<String>
): Comparator<String> {
    /**
     * indexOf gives -1 for absent countries, so they sort before listed ones.
     */
    override fun compare(a: String, b: String): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            defaults.indexOf(a),
            defaults.indexOf(b)
        )
    }
}
