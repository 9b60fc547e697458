package w8

typealias AnalyticsProvider = analytics.AnalyticsProvider
