/*
 * Keeps the given ActionResolver in a static field reachable everywhere.
 */
package com.quadavex.cityrider;

class Resolver extends StartGame {

    public static ActionResolver myActionResolver;


    public Resolver(ActionResolver actionResolver) {


        myActionResolver = actionResolver;


    }
}
