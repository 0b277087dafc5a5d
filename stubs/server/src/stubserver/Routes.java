// Stand-in server (see StubServer): the route groups, registered once.
package stubserver;

final class Routes {
  private Routes() {}

  static void register() {
    if (!StubServer.ROUTES.isEmpty()) return;
    Accounts.register();
    Cars.register();
    Deals.register();
    Todos.register();
    Messages.register();
    Money.register();
  }
}
