/*
 * A Session with no members, since Session declares none.
 */
package app.device;

class DefaultSession implements Session {
}
