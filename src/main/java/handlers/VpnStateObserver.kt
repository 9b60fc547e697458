package handlers

// The report's status icon observer is MultiTask's kind 14 (constructed with the report's binding).
typealias VpnStateObserver = app.data.convert.MultiTask
