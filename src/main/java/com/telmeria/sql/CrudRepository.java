package com.telmeria.sql;

import java.io.Serializable;

/**
 * Interface for generic CRUD operations on a repository for a specific type.
 * 
 * @param <T> the type of the entity to operate on.
 */
public interface CrudRepository<T, ID extends Serializable> extends Repository<T, ID> {

  /**
   * Saves a given entity. Use the return value to access the saved entity.
   *
   * @param entity must not be {@literal null}.
   * @return the saved entity; will never be {@literal null}.
   */
  <S extends T> S save(S entity);

  /**
   * Saves all given entities.
   *
   * @param entities must not be {@literal null} nor must it contain {@literal null}.
   * @return the saved entities; will never be {@literal null}. The returned {@literal Iterable} will have the same size
   *         as the {@literal Iterable} passed as an argument.
   * @throws IllegalArgumentException in case the given {@link Iterable entities} or one of its entities is
   *           {@literal null}.
   */
  <S extends T> Iterable<S> save(Iterable<S> entities) throws IllegalArgumentException;

  /**
   * Retrieves an entity by its id.
   *
   * @param id must not be {@literal null}.
   * @return the entity with the given id or {@literal null} if none found
   * @throws IllegalArgumentException if {@literal id} is {@literal null}.
   */
  T findOne(ID id) throws IllegalArgumentException;

  /**
   * Returns whether an entity with the given id exists.
   *
   * @param id must not be {@literal null}.
   * @return {@literal true} if an entity with the given id exists, {@literal false} otherwise.
   * @throws IllegalArgumentException if {@literal id} is {@literal null}.
   */
  boolean exists(ID id) throws IllegalArgumentException;


  /**
   * Returns all instances of the type.
   *
   * @return all entities
   */
  Iterable<T> findAll();

  /**
   * Returns all instances of the type with the given IDs.
   *
   * @param ids ids of the entities to load
   * @return the entities found
   */
  Iterable<T> findAll(Iterable<ID> ids);

  /**
   * Returns the number of entities available.
   *
   * @return the number of entities
   */
  long count();

  /**
   * Deletes the entity with the given id.
   *
   * @param id must not be {@literal null}.
   * @throws IllegalArgumentException in case the given {@literal id} is {@literal null}
   */
  void delete(ID id) throws IllegalArgumentException;

  /**
   * Deletes a given entity.
   *
   * @param entity entity to delete
   * @throws IllegalArgumentException in case the given entity is {@literal null}.
   */
  void delete(T entity) throws IllegalArgumentException;

  /**
   * Deletes the given entities.
   *
   * @param entities entities to delete
   * @throws IllegalArgumentException in case the given {@link Iterable} is {@literal null}.
   */
  void delete(Iterable<? extends T> entities) throws IllegalArgumentException;

  /**
   * Deletes all entities managed by the repository.
   */
  void deleteAll();
}
