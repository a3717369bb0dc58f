// Stands in for the controller a pulse animation starts and stops while it is shown.
package unnamed

interface PulseController {
    fun begin()

    fun end()
}
