package com.ixlaria.mcs.repository;

/**
 * The base of the managers through which callers reach the objects of one
 * kind in a repository.
 */
public abstract class RepositoryManager {
}
