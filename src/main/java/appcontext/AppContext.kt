package appcontext

/**
 * core.AppContext under the name this package's callers use.
 */
typealias AppContext = core.AppContext
