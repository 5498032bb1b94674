/*
 * A singleton no-op callback that takes nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

object UnitLambda : Function0<Unit> {

    override fun invoke() {}
}
