// Stand-in for the download library's response (outside code that no registry serves): holds the body.
package com.c.a.j

class f<T>(val body: T)
