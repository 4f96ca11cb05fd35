// Stand-in for AutoDispose's autodispose2.AutoDisposeConverter under the garbled name the app uses.
package autodispose2;

public interface K6L<T> extends AutoDisposeConverter<T> {
}
