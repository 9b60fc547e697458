package me

typealias LogUtil = logging.Logger
