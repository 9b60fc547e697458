package app.log

typealias Logger = logging.Logger
