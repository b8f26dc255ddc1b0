/*
 * Holds the Koin module, built once from ModuleDefinitionBlock when this object is first accessed.
 */
package app.di

import org.koin.dsl.module

object ModuleHolder {
    val module = module(moduleDeclaration = ModuleDefinitionBlock)
}
