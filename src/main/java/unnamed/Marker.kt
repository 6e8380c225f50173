/*
 * Declares SelectMarker, a marker type that adds nothing to MarkerBase.
 */
package unnamed

interface SelectMarker : MarkerBase
