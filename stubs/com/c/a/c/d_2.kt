// Stand-in for the download library's file callback (outside code that no registry serves): the
// download is written to destPath/destName, then c gets the response.
package com.c.a.c

import com.c.a.j.f
import java.io.File

abstract class d_2(val destPath: String, val destName: String) {

    abstract fun c(response: f<File>?)
}
