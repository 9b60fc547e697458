package network

typealias ConfigApi = api.ConfigRepository
