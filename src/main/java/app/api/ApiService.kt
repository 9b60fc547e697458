package app.api

typealias ApiService = api.ConfigRepository
