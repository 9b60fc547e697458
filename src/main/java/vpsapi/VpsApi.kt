package vpsapi

typealias VpsApi = api.ConfigRepository
