package com.zaltavia.module_bells.data

/** One ring of assets/ring-data.json; url is the ring's own address. */
class BellsData {
    var name: String = ""
    var artist: String = ""
    var headUrl: String = ""
    var url: String = ""
    var isplay: Boolean = false
}
